/* Stand-in for odbcreg.dll, over unixODBC's libodbcinst. */
#include <jni.h>
#include <string.h>
#include <odbcinst.h>

/* Name gets the last DSN= value; with write, the other pairs go into its section. */
static jboolean walk(JNIEnv *env, jint count, jobjectArray attributes, char *name, int write) {
	jboolean ok = JNI_TRUE;
	for (jint i = 0; i < count; i++) {
		jstring attribute = (*env)->GetObjectArrayElement(env, attributes, i);
		const char *text = (*env)->GetStringUTFChars(env, attribute, NULL);
		char key[strlen(text) + 1], *value;
		strcpy(key, text);
		(*env)->ReleaseStringUTFChars(env, attribute, text);
		if (!(value = strchr(key, '=')))
			continue;
		*value++ = '\0';
		if (strcmp(key, "DSN") == 0 && !write)
			strncpy(name, value, 255);
		else if (strcmp(key, "DSN") != 0 && write)
			ok = ok && SQLWritePrivateProfileString(name, key, value, "ODBC.INI");
	}
	return ok;
}

JNIEXPORT jboolean JNICALL Java_CreateDataSource_addDataSrc(JNIEnv *env, jclass type, jstring driver,
		jint count, jobjectArray attributes) {
	char name[256] = "";
	walk(env, count, attributes, name, 0);
	const char *text = (*env)->GetStringUTFChars(env, driver, NULL);
	jboolean ok = SQLWriteDSNToIni(name, text);
	(*env)->ReleaseStringUTFChars(env, driver, text);
	return ok && walk(env, count, attributes, name, 1);
}

JNIEXPORT jboolean JNICALL Java_CreateDataSource_removeDataSrc(JNIEnv *env, jclass type, jstring driver,
		jint count, jobjectArray attributes) {
	char name[256] = "";
	walk(env, count, attributes, name, 0);
	return SQLRemoveDSNFromIni(name);
}
