package com.obtador.lib_common.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * Runs a shell command and collects its exit status and output.
 */
public final class ShellUtils {

    private ShellUtils() {
    }

    /**
     * Runs the command in sh (su when isRooted) and waits for it. A command that cannot start
     * gives result -1.
     */
    public static CommandResult execCmd(String command, boolean isRooted) {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(isRooted ? "su" : "sh");
            try (OutputStream os = process.getOutputStream()) {
                os.write(command.getBytes(StandardCharsets.UTF_8));
                os.write("\nexit\n".getBytes(StandardCharsets.UTF_8));
                os.flush();
            }
            // The error stream is read on its own thread, so a command that fills it before it
            // closes its output does not block.
            InputStream errorStream = process.getErrorStream();
            FutureTask<String> error = new FutureTask<>(() -> read(errorStream));
            new Thread(error).start();
            String success = read(process.getInputStream());
            int result = process.waitFor();
            return new CommandResult(result, success, error.get());
        } catch (IOException | ExecutionException e) {
            return new CommandResult(-1, "", String.valueOf(e.getMessage()));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return new CommandResult(-1, "", "interrupted");
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
    }

    private static String read(InputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (sb.length() > 0) {
                    sb.append('\n');
                }
                sb.append(line);
            }
        }
        return sb.toString();
    }

    public static class CommandResult {
        /** The exit status: 0 for success. */
        public final int result;
        public final String successMsg;
        public final String errorMsg;

        public CommandResult(int result, String successMsg, String errorMsg) {
            this.result = result;
            this.successMsg = successMsg;
            this.errorMsg = errorMsg;
        }
    }
}
