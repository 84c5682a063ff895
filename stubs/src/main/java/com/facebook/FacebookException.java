// Stand-in for the social network SDK's error: what a failed or cancelled dialog reports.
package com.facebook;

public class FacebookException extends RuntimeException {
}
