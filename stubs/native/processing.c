/* Stand-in for the app's two native libraries, libprocessing and libadditional-processing, which can't
   be had here: each method hands back the string it is given, decoding nothing. A JNI local
   reference passed in may be returned as it is, so no JNI header is needed. */
void *Java_com_cydador_android_shared_utils_Processing_processStyleTwo(void *env, void *self, void *string) {
    return string;
}

void *Java_com_cydador_android_shared_utils_AdditionalProcessing_processStyleOne(void *env, void *self, void *string) {
    return string;
}
