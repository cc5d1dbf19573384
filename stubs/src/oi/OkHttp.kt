// Stand-in for OkHttp's builder; hands on to the real OkHttpClient.
package oi

import java.util.concurrent.TimeUnit.MILLISECONDS
import okhttp3.OkHttpClient

class ClientBuilder {
    var connectTimeout = 10_000L
    var readTimeout = 10_000L
    var writeTimeout = 10_000L
}

fun buildClient(builder: ClientBuilder): OkHttpClient = OkHttpClient.Builder()
    .connectTimeout(builder.connectTimeout, MILLISECONDS)
    .readTimeout(builder.readTimeout, MILLISECONDS)
    .writeTimeout(builder.writeTimeout, MILLISECONDS)
    .build()
