// Stand-in for Branch's BranchError (io.branch.referral; the served SDK needs Branch's servers):
// the error a session listener may get; this stand-in never reports one.
package io.branch.referral;

public class BranchError {
    private final String message;

    public BranchError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
