/*
 * Serves a single-page web app by letting static-asset requests continue down the filter chain and
 * forwarding all other paths to /index.html on the server. Each decision is logged to standard
 * output; init and destroy do nothing.
 */
package ai.quanerel.deploy

import javax.servlet.Filter
import javax.servlet.FilterChain
import javax.servlet.FilterConfig
import javax.servlet.ServletRequest
import javax.servlet.ServletResponse
import javax.servlet.http.HttpServletRequest

/**
 * Passes static asset requests through and forwards every other path to /index.html.
 */
class PVFlutterFilter : Filter {

    override fun init(filterConfig: FilterConfig?) {}

    override fun doFilter(req: ServletRequest, resp: ServletResponse?, chain: FilterChain) {
        val requestURI: String = (req as HttpServletRequest).requestURI
        println("FILTER PATH -->$requestURI<--")

        when {
            // Matching is by substring anywhere in the URI, not by suffix, so "/data.json" passes
            // through because it contains ".js".
            requestURI.contains(".js")
                    || requestURI.contains(".png")
                    || requestURI.contains(".html")
                    || requestURI.contains(".ttf")
                    || requestURI.contains(".otf")
                    || requestURI.contains(".txt")
                    || requestURI.contains(".xml")
                    || requestURI.contains("wt/") -> {
                println("\tPASSTHROUGH -->$requestURI<--")
                chain.doFilter(req, resp)
            }
            else -> {
                println("FORWARD -->$requestURI<--")
                // The forward happens on the server, so the browser keeps its original URL while
                // receiving index.html.
                req.getRequestDispatcher("/index.html").forward(req, resp)
            }
        }
    }

    override fun destroy() {}
}
