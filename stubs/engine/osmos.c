/*
 * Stand-in for the game's native engine, libosmos, which can't be had here. It implements every
 * native of com.bravovo.osmos.wrapper.OsmosJNILib: each logs its name and arguments through
 * android.util.Log (tag OsmosEngine) and keeps what it is given. It has no game and draws nothing.
 */
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>

#define NATIVE(ret, name) JNIEXPORT ret JNICALL Java_com_bravovo_osmos_wrapper_OsmosJNILib_##name

static char dataDir[1024], lang[64], uuid[128];
static float density;
static int width, height, sdk, lightModeLocked, lightModeSubscribe;

static void say(JNIEnv *env, const char *format, ...) {
    char text[1200];
    va_list args;
    va_start(args, format);
    vsnprintf(text, sizeof text, format, args);
    va_end(args);
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "OsmosEngine"), (*env)->NewStringUTF(env, text));
}

/* Copies a Java string into to, and logs the call with it. */
static void keep(JNIEnv *env, const char *name, jstring from, char *to, size_t size) {
    const char *chars = (*env)->GetStringUTFChars(env, from, NULL);
    snprintf(to, size, "%s", chars);
    (*env)->ReleaseStringUTFChars(env, from, chars);
    say(env, "%s(%s)", name, to);
}

static const char *flag(jboolean value) { return value ? "true" : "false"; }

NATIVE(void, activateGame)(JNIEnv *env, jclass c) { say(env, "activateGame()"); }
NATIVE(void, applicationDidEnterBackground)(JNIEnv *env, jclass c) { say(env, "applicationDidEnterBackground()"); }
NATIVE(void, applicationWillEnterForeground)(JNIEnv *env, jclass c) { say(env, "applicationWillEnterForeground()"); }
NATIVE(void, applicationWillTerminate)(JNIEnv *env, jclass c) { say(env, "applicationWillTerminate()"); }
NATIVE(void, initAppDelegate)(JNIEnv *env, jclass c) { say(env, "initAppDelegate()"); }
NATIVE(void, menuButtonPressed)(JNIEnv *env, jclass c) { say(env, "menuButtonPressed()"); }
NATIVE(void, mergeInProgress)(JNIEnv *env, jclass c) { say(env, "mergeInProgress()"); }
NATIVE(void, render)(JNIEnv *env, jclass c) { say(env, "render()"); }
NATIVE(void, resetProgress)(JNIEnv *env, jclass c) { say(env, "resetProgress()"); }

/* Back is not used by the stand-in, so the activity handles it. */
NATIVE(jboolean, backButtonPressed)(JNIEnv *env, jclass c) {
    say(env, "backButtonPressed()");
    return JNI_FALSE;
}

NATIVE(jboolean, pauseGame)(JNIEnv *env, jclass c) {
    say(env, "pauseGame()");
    return JNI_TRUE;
}

NATIVE(void, changed)(JNIEnv *env, jclass c, jint w, jint h) {
    width = w;
    height = h;
    say(env, "changed(%d, %d)", w, h);
}

NATIVE(void, initRenderer)(JNIEnv *env, jclass c, jint version) {
    sdk = version;
    say(env, "initRenderer(%d)", version);
}

NATIVE(jstring, getBuildNumber)(JNIEnv *env, jclass c) {
    say(env, "getBuildNumber()");
    return (*env)->NewStringUTF(env, "engine stand-in");
}

/* The stand-in has no string tables: the key is its own text. */
NATIVE(jstring, getLocalizedString)(JNIEnv *env, jclass c, jstring key) {
    char text[256];
    keep(env, "getLocalizedString", key, text, sizeof text);
    return (*env)->NewStringUTF(env, text);
}

NATIVE(jstring, getUUID)(JNIEnv *env, jclass c) {
    say(env, "getUUID()");
    return (*env)->NewStringUTF(env, uuid);
}

NATIVE(void, provideUUID)(JNIEnv *env, jclass c, jstring value) { keep(env, "provideUUID", value, uuid, sizeof uuid); }
NATIVE(void, provideDataDir)(JNIEnv *env, jclass c, jstring value) { keep(env, "provideDataDir", value, dataDir, sizeof dataDir); }
NATIVE(void, provideLang)(JNIEnv *env, jclass c, jstring value) { keep(env, "provideLang", value, lang, sizeof lang); }

NATIVE(void, provideDensity)(JNIEnv *env, jclass c, jfloat value) {
    density = value;
    say(env, "provideDensity(%.2f)", value);
}

NATIVE(void, nativeSetLightModeLocked)(JNIEnv *env, jclass c, jboolean locked, jboolean subscribe) {
    lightModeLocked = locked;
    lightModeSubscribe = subscribe;
    say(env, "nativeSetLightModeLocked(%s, %s)", flag(locked), flag(subscribe));
}

static void touch(JNIEnv *env, const char *name, jfloat x, jfloat y, jint id) {
    say(env, "%s(%.1f, %.1f, %d)", name, x, y, id);
}

NATIVE(void, nativeTouchBegan)(JNIEnv *env, jclass c, jfloat x, jfloat y, jint id) { touch(env, "nativeTouchBegan", x, y, id); }
NATIVE(void, nativeTouchMoved)(JNIEnv *env, jclass c, jfloat x, jfloat y, jint id) { touch(env, "nativeTouchMoved", x, y, id); }
NATIVE(void, nativeTouchEnded)(JNIEnv *env, jclass c, jfloat x, jfloat y, jint id) { touch(env, "nativeTouchEnded", x, y, id); }
NATIVE(void, nativeTouchCancelled)(JNIEnv *env, jclass c, jfloat x, jfloat y, jint id) { touch(env, "nativeTouchCancelled", x, y, id); }
