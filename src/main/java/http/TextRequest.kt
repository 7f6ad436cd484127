package http

import com.android.volley.NetworkResponse
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.HttpHeaderParser
import com.android.volley.toolbox.StringRequest

/**
 * A GET for a text body, read as UTF-8 whatever charset the server names.
 */
open class TextRequest(url: String, onText: (String) -> Unit, onError: (VolleyError) -> Unit) :
    StringRequest(Method.GET, url, Response.Listener { onText(it) }, Response.ErrorListener { onError(it) }) {

    override fun parseNetworkResponse(response: NetworkResponse): Response<String> =
        Response.success(String(response.data, Charsets.UTF_8), HttpHeaderParser.parseCacheHeaders(response))
}
