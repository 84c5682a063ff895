package eu.jaltevia.topeleven.android.modules.messages;

/** One news message as the news screens show it: its subject, body and picture. */
public class Message {
	private final int id;
	private final String subject;
	private final String body;
	private final int imageResource;

	public Message(int id, String subject, String body, int imageResource) {
		this.id = id;
		this.subject = subject;
		this.body = body;
		this.imageResource = imageResource;
	}

	public int getId() {
		return id;
	}

	public String getSubject() {
		return subject;
	}

	public String getBody() {
		return body;
	}

	public int getImageResource() {
		return imageResource;
	}
}
