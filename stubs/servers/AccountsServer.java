// Stands in for the web store's account API (www.store.example, www.publisher.example and www.vendor.example, /api/accounts and /api/site): sign-in, account creation and the items an account owns.
package servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers are XML documents under a root element, sent with HTTP 200. A refused sign-in holds
 * code 401; a refused account creation holds code 400 and error/record/code
 * (Accounts-Create-E1 name taken, E2 email taken, E3 password not accepted, E5 anything else).
 * /api/accounts?username&password signs in; with action=search&type=owned_items it also lists
 * the account's items under owned_items. Accounts own nothing until AddPurchase gives them an
 * item; other actions (the free starter items of custom_addPID, the account status checks) are
 * refused with code 400.
 */
public final class AccountsServer implements HttpHandler
{
	/** the host that the items' download links name */
	static final String kDownloadsHost = "downloads.example";

	static final class Account
	{
		String fPassword;
		String fEmail;
		final List<String> fOwnedItems = new ArrayList<>();
	}

	final Map<String, Account> fAccounts = new HashMap<>();

	public synchronized void AddAccount(String userName, String password, String email)
	{
		Account account = new Account();
		account.fPassword = password;
		account.fEmail = email;
		fAccounts.put(userName, account);
	}

	/** the account owns the module pid (its download is pid.zip), listed under name */
	public synchronized void AddPurchase(String userName, int id, String name, String pid)
	{
		fAccounts.get(userName).fOwnedItems.add("<item><id>" + id + "</id><name>" + Escape(name) + "</name><pid>" + Escape(pid)
			+ "</pid><product_type>Modules</product_type><min_acc_ver>0</min_acc_ver><unix_time>" + (System.currentTimeMillis() / 1000)
			+ "</unix_time><download_update_link>https://" + kDownloadsHost + "/product_files/" + Escape(pid) + ".zip</download_update_link></item>");
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException
	{
		Map<String, String> query = Query(exchange.getRequestURI().getRawQuery());
		String path = exchange.getRequestURI().getPath();
		String answer;
		if (path.endsWith("/api/accounts"))
			answer = Accounts(query);
		else if (path.endsWith("/api/site") && "custom".equals(query.get("action")) && "accounts_create".equals(query.get("type")))
			answer = Create(query);
		else
		{
			LocalServers.Send(exchange, 404, new byte[0], "text/plain");
			return;
		}
		LocalServers.Send(exchange, 200, ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><response>" + answer + "</response>").getBytes(StandardCharsets.UTF_8),
			"text/xml; charset=utf-8");
	}

	synchronized String Accounts(Map<String, String> query)
	{
		Account account = fAccounts.get(query.getOrDefault("username", ""));
		if (account == null || !account.fPassword.equals(query.get("password")))
			return "<code>401</code><status>Unauthorized</status>";
		String action = query.get("action");
		if (action == null)
			return "<code>200</code><status>SUCCESS</status>";
		if (action.equals("search") && "owned_items".equals(query.get("type")))
			return "<owned_items>" + String.join("", account.fOwnedItems) + "</owned_items>";
		return "<code>400</code><status>Unsupported action</status>";
	}

	synchronized String Create(Map<String, String> query)
	{
		String userName = query.getOrDefault("username", "");
		String password = query.getOrDefault("password", "");
		String email = query.getOrDefault("email", "");
		String error = null;
		if (userName.isEmpty() || email.isEmpty())
			error = "E5";
		else if (fAccounts.containsKey(userName))
			error = "E1";
		else if (password.isEmpty())
			error = "E3";
		else
			for (Account account : fAccounts.values())
				if (email.equalsIgnoreCase(account.fEmail))
					error = "E2";
		if (error != null)
			return "<code>400</code><error><record><code>Accounts-Create-" + error + "</code><status>Not created</status></record></error>";
		AddAccount(userName, password, email);
		return "<code>200</code><status>SUCCESS</status>";
	}

	static Map<String, String> Query(String rawQuery)
	{
		Map<String, String> query = new HashMap<>();
		if (rawQuery != null)
			for (String pair : rawQuery.split("&"))
			{
				int equals = pair.indexOf('=');
				if (equals > 0)
					query.put(pair.substring(0, equals), URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
			}
		return query;
	}

	static String Escape(String text)
	{
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
