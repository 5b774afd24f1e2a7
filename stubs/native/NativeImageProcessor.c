/*
 * Stand-in for the native part of the photo filter library (com.zomato.photofilters), written
 * from its callers for this project: the per-pixel work of the sub-filters in
 * com.zomato.photofilters.imageprocessors.d, called through the static native methods of
 * com.zomato.photofilters.imageprocessors.NativeImageProcessor. Pixels are Android ARGB ints;
 * each operation changes the array in place, keeps alpha and clamps each channel to 0..255.
 */
#include <jni.h>

#define RED(p) (((p) >> 16) & 0xff)
#define GREEN(p) (((p) >> 8) & 0xff)
#define BLUE(p) ((p) & 0xff)

static int clamp(float v) {
    return v <= 0 ? 0 : v >= 255 ? 255 : (int) (v + 0.5f);
}

static jint pack(jint p, float r, float g, float b) {
    return (p & 0xff000000) | (clamp(r) << 16) | (clamp(g) << 8) | clamp(b);
}

JNIEXPORT void JNICALL Java_com_zomato_photofilters_imageprocessors_NativeImageProcessor_brightness(
        JNIEnv *env, jclass cls, jintArray pixels, jint value) {
    jsize n = (*env)->GetArrayLength(env, pixels);
    jint *p = (*env)->GetIntArrayElements(env, pixels, NULL);
    for (jsize i = 0; i < n; i++)
        p[i] = pack(p[i], RED(p[i]) + value, GREEN(p[i]) + value, BLUE(p[i]) + value);
    (*env)->ReleaseIntArrayElements(env, pixels, p, 0);
}

/* Moves each channel toward its factor times 255 by depth out of 255. */
JNIEXPORT void JNICALL Java_com_zomato_photofilters_imageprocessors_NativeImageProcessor_colorOverlay(
        JNIEnv *env, jclass cls, jintArray pixels, jint depth, jfloat red, jfloat green, jfloat blue) {
    jsize n = (*env)->GetArrayLength(env, pixels);
    jint *p = (*env)->GetIntArrayElements(env, pixels, NULL);
    float d = depth / 255.0f;
    for (jsize i = 0; i < n; i++) {
        int r = RED(p[i]), g = GREEN(p[i]), b = BLUE(p[i]);
        p[i] = pack(p[i], r + (red * 255 - r) * d, g + (green * 255 - g) * d, b + (blue * 255 - b) * d);
    }
    (*env)->ReleaseIntArrayElements(env, pixels, p, 0);
}

/* Scales each channel's distance from middle grey (128) by the factor. */
JNIEXPORT void JNICALL Java_com_zomato_photofilters_imageprocessors_NativeImageProcessor_contrast(
        JNIEnv *env, jclass cls, jintArray pixels, jfloat factor) {
    jsize n = (*env)->GetArrayLength(env, pixels);
    jint *p = (*env)->GetIntArrayElements(env, pixels, NULL);
    for (jsize i = 0; i < n; i++)
        p[i] = pack(p[i], (RED(p[i]) - 128) * factor + 128, (GREEN(p[i]) - 128) * factor + 128,
                (BLUE(p[i]) - 128) * factor + 128);
    (*env)->ReleaseIntArrayElements(env, pixels, p, 0);
}

/* Scales each channel's distance from the pixel's luminance by 1 + level / 100. */
JNIEXPORT void JNICALL Java_com_zomato_photofilters_imageprocessors_NativeImageProcessor_saturation(
        JNIEnv *env, jclass cls, jintArray pixels, jfloat level) {
    jsize n = (*env)->GetArrayLength(env, pixels);
    jint *p = (*env)->GetIntArrayElements(env, pixels, NULL);
    float s = 1 + level / 100;
    for (jsize i = 0; i < n; i++) {
        int r = RED(p[i]), g = GREEN(p[i]), b = BLUE(p[i]);
        float grey = 0.299f * r + 0.587f * g + 0.114f * b;
        p[i] = pack(p[i], grey + (r - grey) * s, grey + (g - grey) * s, grey + (b - grey) * s);
    }
    (*env)->ReleaseIntArrayElements(env, pixels, p, 0);
}

/* Maps every lut entry through the curve of knots (x0, y0, x1, y1, ... rising in x), linear
 * between knots and flat outside them; a null curve leaves the lut. */
static void mapCurve(JNIEnv *env, jfloatArray knots, int *lut) {
    if (knots == NULL) return;
    jsize n = (*env)->GetArrayLength(env, knots) / 2;
    jfloat *k = (*env)->GetFloatArrayElements(env, knots, NULL);
    for (int i = 0; n > 0 && i < 256; i++) {
        float x = lut[i], y = k[2 * n - 1];
        if (x <= k[0]) y = k[1];
        for (jsize j = 0; j < n - 1; j++)
            if (x > k[2 * j] && x <= k[2 * j + 2]) {
                y = k[2 * j + 1] + (x - k[2 * j]) * (k[2 * j + 3] - k[2 * j + 1]) / (k[2 * j + 2] - k[2 * j]);
                break;
            }
        lut[i] = clamp(y);
    }
    (*env)->ReleaseFloatArrayElements(env, knots, k, JNI_ABORT);
}

/* The rgb curve applies to all three channels first, then each channel's own curve. */
JNIEXPORT void JNICALL Java_com_zomato_photofilters_imageprocessors_NativeImageProcessor_toneCurves(
        JNIEnv *env, jclass cls, jintArray pixels, jfloatArray rgb, jfloatArray red, jfloatArray green,
        jfloatArray blue) {
    int r[256], g[256], b[256];
    for (int i = 0; i < 256; i++) r[i] = g[i] = b[i] = i;
    mapCurve(env, rgb, r);
    mapCurve(env, rgb, g);
    mapCurve(env, rgb, b);
    mapCurve(env, red, r);
    mapCurve(env, green, g);
    mapCurve(env, blue, b);
    jsize n = (*env)->GetArrayLength(env, pixels);
    jint *p = (*env)->GetIntArrayElements(env, pixels, NULL);
    for (jsize i = 0; i < n; i++)
        p[i] = (p[i] & 0xff000000) | (r[RED(p[i])] << 16) | (g[GREEN(p[i])] << 8) | b[BLUE(p[i])];
    (*env)->ReleaseIntArrayElements(env, pixels, p, 0);
}

/* Darkens by alpha / 255 times the squared distance from the centre, which is 1 at the corners. */
JNIEXPORT void JNICALL Java_com_zomato_photofilters_imageprocessors_NativeImageProcessor_vignette(
        JNIEnv *env, jclass cls, jintArray pixels, jint width, jint height, jint alpha) {
    jint *p = (*env)->GetIntArrayElements(env, pixels, NULL);
    float cx = (width - 1) / 2.0f, cy = (height - 1) / 2.0f;
    for (jint y = 0; y < height; y++)
        for (jint x = 0; x < width; x++) {
            float dx = cx > 0 ? (x - cx) / cx : 0, dy = cy > 0 ? (y - cy) / cy : 0;
            float f = 1 - alpha / 255.0f * (dx * dx + dy * dy) / 2;
            jint q = p[y * width + x];
            p[y * width + x] = pack(q, RED(q) * f, GREEN(q) * f, BLUE(q) * f);
        }
    (*env)->ReleaseIntArrayElements(env, pixels, p, 0);
}
