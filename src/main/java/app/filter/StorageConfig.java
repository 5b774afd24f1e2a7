package app.filter;

public class StorageConfig {
    /**
     * Folder under external storage where saveBitmapToFile writes images.
     */
    public static String FOLDER_NAME = "Editor";
    public static int quality = 3;
    public static String FILE_NAME = "face.jpg";
}
