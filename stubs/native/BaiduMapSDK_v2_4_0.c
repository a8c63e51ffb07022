/*
 * Stand-in for the native library of the Baidu map engine (libBaiduMapSDK_v2_4_0.so), which the
 * given com.baidu.mapapi.BMapManager loads in its static block. The engine itself is not rebuilt:
 * this file is empty on purpose, so that System.loadLibrary finds a library and the Java
 * stand-ins under stubs/java do the rest.
 */
