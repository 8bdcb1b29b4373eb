package com.melrelor.doctor.util;

/**
 * The outcome of a shell command run by RootUtils.
 */
public class CommandResult {

    /** The process exit code; -1 when the command could not run. */
    public int exitCode;

    /** Standard output, or null when it was not collected. */
    public String successMsg;

    /** Standard error, or null when it was not collected. */
    public String errorMsg;

    public CommandResult(int exitCode, String successMsg, String errorMsg) {
        this.exitCode = exitCode;
        this.successMsg = successMsg;
        this.errorMsg = errorMsg;
    }

}
