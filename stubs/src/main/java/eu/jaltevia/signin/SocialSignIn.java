// Stand-in for the social sign-in SDK (login and sharing): signs in this machine's user and keeps what is shared.
package eu.jaltevia.signin;

import java.util.ArrayList;
import java.util.List;

public final class SocialSignIn {

    private static final List<String> posts = new ArrayList<String>();

    private SocialSignIn() {
    }

    public static final class Account {
        public final String id;
        public final String name;

        public Account(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    /** The signed-in account: the one set by the property signin.user, else this machine's user. */
    public static Account signIn() {
        String name = System.getProperty("signin.user", System.getProperty("user.name", ""));
        if (name.isEmpty()) {
            return null;
        }
        return new Account("sn-" + Integer.toHexString(name.hashCode()), name);
    }

    /** Publishes a post on the account's wall; returns false when nobody is signed in. */
    public static synchronized boolean share(Account account, String pictureUrl, String name, String caption,
            String text, String campaign) {
        if (account == null) {
            return false;
        }
        posts.add(account.id + ": " + name + " | " + caption + " | " + text + " | " + pictureUrl + " | " + campaign);
        return true;
    }

    public static synchronized List<String> getPosts() {
        return new ArrayList<String>(posts);
    }
}
