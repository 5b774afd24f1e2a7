package app.common.extras.promo;

class AppConstants {
    static String assetBasePath = "file:///android_asset/";
    static String imageExtension = ".png";
    // The promo service's address, ending in '/'; the system property promo.base.url replaces it.
    static String promoBaseUrl = System.getProperty("promo.base.url", "https://promote-btn.example/");


    static String appPrefix = "alarmunicorn";
    static String appPackage = "com.example.alarmclock.unicorn";
}
