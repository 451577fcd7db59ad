// Stands in for the download and catalogue hosts (files.publisher.example, downloads.example, the mirrors, www.vendor.example/xml, downloads.vendor.example): /host/path is the file folder/host/path.
package servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** GET sends the file, HEAD its length; a missing file is a 404. */
final class FilesServer implements HttpHandler
{
	final File fFolder;

	FilesServer(File folder)
	{
		fFolder = folder;
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException
	{
		String path = exchange.getRequestURI().getPath();
		File file = new File(fFolder, path);
		if (path.contains("..") || !file.isFile())
			LocalServers.Send(exchange, 404, new byte[0], "text/plain");
		else
			LocalServers.Send(exchange, 200, Files.readAllBytes(file.toPath()),
				path.endsWith(".zip") ? "application/zip" : "text/xml; charset=utf-8");
	}
}
