// Starts the stand-ins for the app's servers on one loopback port; the app uses them while the system property lsb.server holds Setting().
package servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

/**
 * With the setting on, the app asks http://127.0.0.1:port/host/path for https://host/path, so each
 * stand-in is found under its host's name: the account API under www.store.example,
 * www.publisher.example and www.vendor.example, everything else as files of the folder.
 */
public final class LocalServers
{
	public final AccountsServer fAccounts;
	final HttpServer fServer;

	LocalServers(File folder) throws IOException
	{
		fServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		fAccounts = new AccountsServer();
		fServer.createContext("/www.store.example/api/", fAccounts);
		fServer.createContext("/www.publisher.example/api/", fAccounts);
		fServer.createContext("/www.vendor.example/api/", fAccounts);
		fServer.createContext("/", new FilesServer(folder));
	}

	public static LocalServers Start(File folder) throws IOException
	{
		LocalServers servers = new LocalServers(folder);
		servers.fServer.start();
		return servers;
	}

	/** the value for the system property lsb.server */
	public String Setting()
	{
		return "http://127.0.0.1:" + fServer.getAddress().getPort();
	}

	public void Stop()
	{
		fServer.stop(0);
	}

	/** a HEAD request gets the headers with the body's length only */
	static void Send(HttpExchange exchange, int code, byte[] body, String type) throws IOException
	{
		exchange.getResponseHeaders().set("Content-Type", type);
		if (exchange.getRequestMethod().equals("HEAD"))
		{
			exchange.getResponseHeaders().set("Content-Length", Integer.toString(body.length));
			exchange.sendResponseHeaders(code, -1);
		}
		else
		{
			exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
			try (OutputStream out = exchange.getResponseBody())
			{
				out.write(body);
			}
		}
		exchange.close();
	}

	/** main(folder): serves the folder until the process ends and prints the setting to use */
	public static void main(String[] args) throws IOException
	{
		LocalServers servers = Start(new File(args.length > 0 ? args[0] : "."));
		System.out.println("lsb.server=" + servers.Setting());
	}
}
