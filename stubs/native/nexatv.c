/*
 * Stand-in for the app's native library, which the first commit does not hold.
 * It hides no string of its own:
 *  - AppApiHelper.getValue() gives no base URL; the URL reaches the app through the
 *    Remote Config setting "activity" (see stubs/java/com/google/firebase/remoteconfig).
 *  - DecInterceptor.getKeyValue() gives the XOR key for the request body from the
 *    system property "nexatv.key" (the server stand-in reads the same setting).
 *  - LiveActivity.setTimeZone(Context): what the real one does can't be known; this does nothing.
 */
#include <jni.h>
#include <stddef.h>

JNIEXPORT jstring JNICALL
Java_com_britetro_nexatv_remote_AppApiHelper_getValue(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL
Java_com_britetro_nexatv_remote_DecInterceptor_getKeyValue(JNIEnv *env, jclass cls) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, get, (*env)->NewStringUTF(env, "nexatv.key"));
}

JNIEXPORT void JNICALL
Java_com_britetro_nexatv_ui_live_LiveActivity_setTimeZone(JNIEnv *env, jclass cls, jobject context) {
}
