// Stand-in for OkHttp's builder; hands on to the real OkHttpClient.
package oi

import java.util.concurrent.TimeUnit.MILLISECONDS
import okhttp3.OkHttpClient

class t_2 {
    var t = 10_000L
    var u = 10_000L
    var v = 10_000L
}

fun u_2(builder: t_2): OkHttpClient = OkHttpClient.Builder()
    .connectTimeout(builder.t, MILLISECONDS)
    .readTimeout(builder.u, MILLISECONDS)
    .writeTimeout(builder.v, MILLISECONDS)
    .build()
