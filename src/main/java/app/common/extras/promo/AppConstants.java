package app.common.extras.promo;

class AppConstants {
    static String assetBasePath = "file:///android_asset/";
    static String imageExtension = ".png";


    static String appPrefix = "alarmunicorn";
    static String appPackage = "com.example.alarmclock.unicorn";
}
