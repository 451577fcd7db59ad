// Stands for the Dropbox API v2 hosts (api.dropboxapi.com, content.dropboxapi.com) that dropbox-core-sdk calls for
// the sync: files/list_folder, files/download and files/upload, over plain HTTP on 127.0.0.1. The account's files
// are the files under the folder given to it, paths matched ignoring case as Dropbox does; it accepts only the
// access token it was started with. The app reaches it through the system property lsb.dropbox.host
// (SelmeVex.DropboxClientFactory).
package servers;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public final class DropboxServer {

    static final JsonFactory kJson = new JsonFactory();

    final File fRoot;
    final String fAccessToken;
    final HttpServer fServer;

    /** Serves the files under root to requests bearing accessToken; port 0 takes any free port. */
    public DropboxServer(File root, String accessToken, int port) throws IOException {
        fRoot = root;
        fAccessToken = accessToken;
        fServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        fServer.createContext("/2/files/list_folder", this::ListFolder);
        fServer.createContext("/2/files/download", this::Download);
        fServer.createContext("/2/files/upload", this::Upload);
        fServer.start();
    }

    /** The value for lsb.dropbox.host. */
    public String GetAddress() {
        return "http://127.0.0.1:" + fServer.getAddress().getPort();
    }

    public void Stop() {
        fServer.stop(0);
    }

    // POST /2/files/list_folder, JSON body {"path": ...}: the folder's files and folders, all in one batch.
    void ListFolder(HttpExchange ex) throws IOException {
        if (!IsAuthorized(ex)) return;
        Map<String, String> args = ReadArgs(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        File folder = Find(args.get("path"));
        if (folder == null || !folder.isDirectory()) {
            SendError(ex, folder == null ? "not_found" : "not_folder");
            return;
        }
        StringWriter out = new StringWriter();
        JsonGenerator g = kJson.createGenerator(out);
        g.writeStartObject();
        g.writeArrayFieldStart("entries");
        File[] children = folder.listFiles();
        for (File child : children == null ? new File[0] : children) {
            WriteMetadata(g, child);
        }
        g.writeEndArray();
        // The cursor is only the folder's lower-case path, and has_more is always false; Dropbox
        // pages long listings and gives an opaque cursor for list_folder/continue.
        g.writeStringField("cursor", PathOf(folder).toLowerCase(Locale.ROOT) + "/");
        g.writeBooleanField("has_more", false);
        g.writeEndObject();
        g.close();
        Send(ex, 200, "application/json", out.toString().getBytes(StandardCharsets.UTF_8));
    }

    // POST /2/files/download, Dropbox-API-Arg {"path": ..., "rev": ...}: the content, its metadata in
    // Dropbox-API-Result. Only the current revision is kept.
    void Download(HttpExchange ex) throws IOException {
        if (!IsAuthorized(ex)) return;
        Map<String, String> args = ReadArgs(ex.getRequestHeaders().getFirst("Dropbox-API-Arg"));
        File file = Find(args.get("path"));
        // A rev that is not the file's current one reads as not_found, where Dropbox would send
        // that older revision of the file.
        if (file == null || !file.isFile() || (args.containsKey("rev") && !args.get("rev").equals(RevOf(file)))) {
            SendError(ex, file != null && file.isDirectory() ? "not_file" : "not_found");
            return;
        }
        ex.getResponseHeaders().set("Dropbox-API-Result", MetadataJson(file));
        Send(ex, 200, "application/octet-stream", Files.readAllBytes(file.toPath()));
    }

    // POST /2/files/upload, Dropbox-API-Arg {"path": ..., "mode": "overwrite"}: writes the body there, making the
    // parent folders, and answers the new metadata.
    void Upload(HttpExchange ex) throws IOException {
        if (!IsAuthorized(ex)) return;
        Map<String, String> args = ReadArgs(ex.getRequestHeaders().getFirst("Dropbox-API-Arg"));
        // Dropbox also takes the modes add, its default, and update; here they are answered with
        // 400, and client_modified, autorename and mute in the argument are ignored.
        if (!"overwrite".equals(args.get("mode"))) {
            Send(ex, 400, "text/plain", "Error in call to API function \"files/upload\": only mode overwrite is served here"
                    .getBytes(StandardCharsets.UTF_8));
            return;
        }
        String path = args.get("path");
        File folder = fRoot;
        String[] names = path.substring(1).split("/");
        for (int i = 0; i < names.length - 1; i++) {
            File existing = Child(folder, names[i]);
            folder = existing != null ? existing : new File(folder, names[i]);
        }
        folder.mkdirs();
        File existing = Child(folder, names[names.length - 1]);
        File file = existing != null ? existing : new File(folder, names[names.length - 1]);
        try (InputStream in = ex.getRequestBody(); OutputStream out = new FileOutputStream(file)) {
            in.transferTo(out);
        }
        Send(ex, 200, "application/json", MetadataJson(file).getBytes(StandardCharsets.UTF_8));
    }

    boolean IsAuthorized(HttpExchange ex) throws IOException {
        if (("Bearer " + fAccessToken).equals(ex.getRequestHeaders().getFirst("Authorization"))) {
            return true;
        }
        ex.getRequestBody().readAllBytes();
        Send(ex, 401, "application/json", ("{\"error_summary\": \"invalid_access_token/\", "
                + "\"error\": {\".tag\": \"invalid_access_token\"}}").getBytes(StandardCharsets.UTF_8));
        return false;
    }

    // 409 with a LookupError under "path", the form list_folder and download report it in.
    void SendError(HttpExchange ex, String lookupError) throws IOException {
        Send(ex, 409, "application/json", ("{\"error_summary\": \"path/" + lookupError + "/\", \"error\": "
                + "{\".tag\": \"path\", \"path\": {\".tag\": \"" + lookupError + "\"}}}").getBytes(StandardCharsets.UTF_8));
    }

    static void Send(HttpExchange ex, int status, String contentType, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    // The top-level members of a JSON object; a union member given as {".tag": t, ...} reads as t. "null" gives none.
    static Map<String, String> ReadArgs(String json) throws IOException {
        Map<String, String> args = new HashMap<>();
        try (JsonParser p = kJson.createParser(json == null ? "null" : json)) {
            if (p.nextToken() != JsonToken.START_OBJECT) return args;
            while (p.nextToken() == JsonToken.FIELD_NAME) {
                String name = p.getCurrentName();
                if (p.nextToken() == JsonToken.START_OBJECT) {
                    while (p.nextToken() == JsonToken.FIELD_NAME) {
                        String member = p.getCurrentName();
                        p.nextToken();
                        if (member.equals(".tag")) args.put(name, p.getText());
                        p.skipChildren();
                    }
                } else {
                    args.put(name, p.getText());
                    p.skipChildren();
                }
            }
        }
        return args;
    }

    // "" or "/" is the root; each name is matched ignoring case. null when something on the way is missing.
    File Find(String path) {
        // Dropbox refuses "/" for the root in list_folder and takes only "", while both give the
        // root here; id: and rev: paths are looked up as plain names, so they are never found.
        File file = fRoot;
        for (String name : (path == null ? "" : path).split("/")) {
            if (name.isEmpty()) continue;
            file = Child(file, name);
            if (file == null) return null;
        }
        return file;
    }

    static File Child(File folder, String name) {
        File[] children = folder.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.getName().equalsIgnoreCase(name)) return child;
            }
        }
        return null;
    }

    String PathOf(File file) {
        return file.getAbsolutePath().substring(fRoot.getAbsolutePath().length()).replace(File.separatorChar, '/');
    }

    // Changes with every write of the file: hex of the modification time and the size (Dropbox revs are 9+ hex digits).
    static String RevOf(File file) {
        return String.format("%011x%x", file.lastModified(), file.length());
    }

    String MetadataJson(File file) throws IOException {
        StringWriter out = new StringWriter();
        JsonGenerator g = kJson.createGenerator(out);
        // Header values must be ASCII.
        g.enable(JsonGenerator.Feature.ESCAPE_NON_ASCII);
        WriteMetadata(g, file);
        g.close();
        return out.toString();
    }

    // FileMetadata or FolderMetadata: the members the SDK requires, plus the paths.
    void WriteMetadata(JsonGenerator g, File file) throws IOException {
        String path = PathOf(file);
        g.writeStartObject();
        g.writeStringField(".tag", file.isDirectory() ? "folder" : "file");
        g.writeStringField("name", file.getName());
        // The id is a hash of the lower-case path, so it changes when a file is moved or renamed,
        // where a Dropbox id stays with the file.
        g.writeStringField("id", "id:" + Integer.toHexString(path.toLowerCase(Locale.ROOT).hashCode()));
        g.writeStringField("path_lower", path.toLowerCase(Locale.ROOT));
        g.writeStringField("path_display", path);
        if (file.isFile()) {
            SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT);
            iso.setTimeZone(TimeZone.getTimeZone("UTC"));
            String modified = iso.format(new Date(file.lastModified()));
            // Both times are the file's modification time; Dropbox keeps client_modified as the
            // uploader gave it and server_modified as the time it stored the file.
            g.writeStringField("client_modified", modified);
            g.writeStringField("server_modified", modified);
            g.writeStringField("rev", RevOf(file));
            g.writeNumberField("size", file.length());
        }
        g.writeEndObject();
    }
}
