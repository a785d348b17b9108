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
        val servletPath: String = (req as HttpServletRequest).requestURI
        println("FILTER PATH -->$servletPath<--")

        when {
            servletPath.contains(".js")
                    || servletPath.contains(".png")
                    || servletPath.contains(".html")
                    || servletPath.contains(".ttf")
                    || servletPath.contains(".otf")
                    || servletPath.contains(".txt")
                    || servletPath.contains(".xml")
                    || servletPath.contains("wt/") -> {
                println("\tPASSTHROUGH -->$servletPath<--")
                chain.doFilter(req, resp);
            }
            else -> {
                println("FORWARD -->$servletPath<--")
                req.getRequestDispatcher("/index.html").forward(req, resp)
            }
        }
    }

    override fun destroy() {}
}
