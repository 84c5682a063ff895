package eu.jaltevia.common.android;

/**
 * Represents the result of an in-app billing operation.
 * A result is composed of a response code and a message.
 */
public class IabResult {

    /** The response code for this operation. */
    public final int       response;

    /** Result (success or failure) description. It is some successful message or an error message. */
    public final String    message;

    /**
     * Constructor
     * @param response code
     * @param message description
     */
    public IabResult(int response, String message) {
        // isSuccess is true only for response 0. Every other code, negative ones included, is a
        // failure.
        this.response = response;

        // A null or blank message is replaced by the description of the response code. Otherwise
        // the message becomes "msg (response: desc)".
        if(null == message || message.trim().length() == 0) {
            this.message = IabHelper.getResponseDesc(response);
        }
        else {
            this.message = message + " (response: " + IabHelper.getResponseDesc(response) + ")";
        }
    }

    /**
     * Gets description message
     * @return the message
     */
    public String   getMessage() { return message; }

    /**
     * Gets response code
     * @return the response
     */
    public int      getResponse() { return response; }

    /**
     * Checks is Failure or not.
     * @return failure result or not
     */
    public boolean  isFailure() { return !isSuccess(); }

    /**
     * Checks is Success or not.
     * @return Success result or not
     */
    public boolean  isSuccess() { return response == 0; }

    @Override
    public String toString() {
        // Prints the combined message, without the numeric code.
        return "IabResult: " + getMessage();
    }
}
