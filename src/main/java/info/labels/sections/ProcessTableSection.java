/*
 * Renders the data source's process list as fixed-width text rows, one per process, and delivers
 * them through the callback.
 */
package info.labels.sections;

import java.util.List;

import app.data.DataSource;
import app.model.ProcessInfo;
import info.labels.ResourceStrings;

public class ProcessTableSection extends BaseSection {

    public ProcessTableSection(DataSource source, Callback callback, ResourceStrings labels) {
        super(source, callback, labels);
    }

    private String formatProcessTable(List<ProcessInfo> list) {
        StringBuilder out = new StringBuilder();
        // Pads ten positional fields to at least 10 characters each, left-aligned, with one or two
        // spaces between columns. Longer values are not truncated, so they push the later columns
        // right. For example, a PID "42" takes "42" plus 8 spaces. No header row is printed.
        String format = "%1$-10s  %2$-10s  %3$-10s %4$-10s  %5$-10s  " +
                "%6$-10s %7$-10s  %8$-10s  %9$-10s %10$-10s\n";
        for (ProcessInfo value : list) {
            String pid = value.getPid();
            // Replaces each null with "", so the cell stays padded blank instead of printing
            // "null".
            if (pid == null) pid = "";
            String name = value.getName();
            if (name == null) {
                name = "";
            }
            String user = value.getUser();
            if (user == null) {
                user = "";
            }
            String prio = value.getPriority();
            if (prio == null) {
                prio = "";
            }
            String owner = value.getOwner();
            if (owner == null) {
                owner = "";
            }
            String start = value.getStartTime();
            if (start == null) {
                start = "";
            }
            String threads = value.getThreads();
            if (threads == null) {
                threads = "";
            }
            String state = value.getState();
            if (state == null) {
                state = "";
            }
            String memory = value.getMemory();
            if (memory == null) {
                memory = "";
            }
            String cmdline = value.getCmdline();
            if (cmdline == null) {
                cmdline = "";
            }
            // Passes owner before user, which matches the column order of the format string.
            String row = String.format(format,
                    pid, name, owner,
                    user, prio, start,
                    threads, state, memory, cmdline);
            out.append(row);
        }
        // Returns an empty string for an empty list, because there is no fallback message.
        return out.toString();
    }

    @Override
    public void build() {
        List<ProcessInfo> list = source.getProcesses();
        callback.deliver(formatProcessTable(list));
    }
}
