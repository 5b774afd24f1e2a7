package app.filter;

public class StorageConfig {
    /**
     * Folder of saved images: under external storage before Android 10, under Pictures from it.
     */
    public static String FOLDER_NAME = "Editor";
    public static int quality = 3;
    public static String FILE_NAME = "face.jpg";
}
