/*
 * When run, starts an HTTP request for the stored url and passes the call's result to a
 * SniffBodyReader built from the owning web view client and the same url.
 */
package app.sniff;

import com.ralverel.assistant.fragment.SniffBodyReader;
import com.ralverel.assistant.fragment.SniffWebViewClient;

import http.HttpRequest;

public final class SniffRequestTask implements Runnable {

	public final SniffWebViewClient owner;
	public final String url;

	public SniffRequestTask(SniffWebViewClient owner, String url) {
		this.owner = owner;
		this.url = url;
	}

	@Override
	public final void run() {
		SniffWebViewClient owner = this.owner;
		HttpRequest request = new HttpRequest();
		String url = this.url;
		request.url = url;
		request.newCall().enqueue(new SniffBodyReader(owner, url));
	}

}
