/*
 * Boots an embedded Jetty webapp from src/main/webapp and checks that a nested route returns
 * index.html's exact text while main.dart.js answers 404.
 */
package ai.quanerel.deploy

import java.io.File
import java.net.HttpURLConnection
import org.eclipse.jetty.server.Server
import org.eclipse.jetty.webapp.WebAppContext
import org.junit.Assert.assertEquals
import org.junit.Test

class PVFlutterFilterTest {

    @Test
    fun forwardsRoutesAndPassesAssetsThrough() {
        // Port 0 lets the OS pick a free port, which server.uri reports after start.
        val server = Server(0)
        server.handler = WebAppContext("src/main/webapp", "/")
        server.start()
        val page = server.uri.resolve("settings/profile").toURL().readText()
        assertEquals(File("src/main/webapp/index.html").readText(), page)
        val asset = server.uri.resolve("main.dart.js").toURL().openConnection() as HttpURLConnection
        assertEquals(404, asset.responseCode)
        server.stop()
    }
}
