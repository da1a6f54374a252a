/* Stand-in for the game's native library (libgame.so, the Cocos2d-x C++ game): it implements
   UtilityBridge's natives. The app id is a placeholder, no key; the game's callbacks are logged
   through android.util.Log with the tag "game", and exitApp finishes the game's activity. */
#include <jni.h>
#include <stdio.h>

static void logGame(JNIEnv *env, const char *text) {
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "game"), (*env)->NewStringUTF(env, text));
}

JNIEXPORT jstring JNICALL Java_com_tallator_utility_UtilityBridge_getAppID(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, "placeholder-app-id");
}

JNIEXPORT void JNICALL Java_com_tallator_utility_UtilityBridge_purchaseGPSuccess(JNIEnv *env, jclass cls, jstring r, jstring s) {
    const char *receipt = (*env)->GetStringUTFChars(env, r, NULL);
    const char *signature = (*env)->GetStringUTFChars(env, s, NULL);
    char text[1024];
    snprintf(text, sizeof text, "purchaseGPSuccess(%s, %s)", receipt, signature);
    (*env)->ReleaseStringUTFChars(env, r, receipt);
    (*env)->ReleaseStringUTFChars(env, s, signature);
    logGame(env, text);
}

JNIEXPORT void JNICALL Java_com_tallator_utility_UtilityBridge_purchaseGPFailed(JNIEnv *env, jclass cls) {
    logGame(env, "purchaseGPFailed()");
}

JNIEXPORT void JNICALL Java_com_tallator_utility_UtilityBridge_exitApp(JNIEnv *env, jclass cls) {
    logGame(env, "exitApp()");
    jfieldID me = (*env)->GetStaticFieldID(env, cls, "meActivity", "Lcom/tallator/fleetcombat_gp/FleetCombat_GooglePlay;");
    jobject activity = (*env)->GetStaticObjectField(env, cls, me);
    jclass type = (*env)->GetObjectClass(env, activity);
    (*env)->CallVoidMethod(env, activity, (*env)->GetMethodID(env, type, "finish", "()V"));
}
