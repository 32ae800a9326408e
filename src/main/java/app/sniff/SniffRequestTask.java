package app.sniff;

import com.ralverel.assistant.fragment.SniffWebFragment$1;
import com.ralverel.assistant.fragment.SniffWebFragment$1$1;

import app.http.HttpRequest;

public final class SniffRequestTask implements Runnable {

	public final SniffWebFragment$1 owner;
	public final String url;

	public SniffRequestTask(SniffWebFragment$1 owner, String url) {
		this.owner = owner;
		this.url = url;
	}

	@Override
	public final void run() {
		SniffWebFragment$1 owner = this.owner;
		HttpRequest request = new HttpRequest();
		String url = this.url;
		request.url = url;
		// The callback gets the same url as the request.
		request.newCall().enqueue(new SniffWebFragment$1$1(owner, url));
	}

}
