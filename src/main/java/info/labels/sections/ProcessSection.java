/*
 * Lists selected processes from the data source as labelled blocks covering command line, PID, CPU
 * time, owner, state and priority, then delivers the text through the callback. Labels come from
 * `Context.getString` with `StringIds`.
 */
package info.labels.sections;

import android.content.Context;

import java.util.List;

import app.data.DataSource;
import app.model.ProcessInfo;
import app.resources.StringIds;
import info.labels.ResourceStrings;

public class ProcessSection extends BaseSection {

    private final Context context;

    public ProcessSection(Context context, DataSource source,
                          Callback callback,
                          ResourceStrings labels) {
        super(source, callback, labels);

        this.context = context;
    }

    private String formatProcesses(List<ProcessInfo> list, Context context) {
        StringBuilder out = new StringBuilder();
        // Tests for null before unboxing `getActive()`, so a null flag never throws. Worked cases:
        // active `true` with CPU time 0 is skipped; active `null` with CPU time 2 is kept; active
        // `false` with CPU time 0 is kept.
        for (ProcessInfo value : list) {
            // only inactive entries or entries with a positive CPU time are listed
            if (!(value.getActive() != null
                    && !value.getActive())
                    && value.getCpuTime() <= 0) {
                continue;
            }
            String name = value.getCmdline();
            if (name != null) {
                out.append(
                        String.format("%s: %s\n",
                                context.getString(
                                        StringIds.processCmdline),
                                name));
            }

            String pid = value.getPid();
            if (pid != null) {
                out.append(
                        String.format("%s: %s\n",
                                context.getString(
                                        StringIds.processPid),
                                pid));
            }

            // Writes the CPU line for every kept entry, with "%" added to the value, so 3 becomes
            // "3%". Because of this line, any kept entry makes the result non-empty.
            out.append(
                    String.format(
                            "%s: %s\n",
                            context.getString(
                                    StringIds.processCpuTime),
                            value.getCpuTime() + "%"));

            String owner = value.getOwner();
            if (owner != null) {
                out.append(
                        String.format("%s: %s\n",
                                context.getString(
                                        StringIds.processOwner),
                                owner));
            }

            String stateStr = value.getState();
            if (stateStr != null) {
                out.append(
                        String.format("%s: %s\n",
                                context.getString(
                                        StringIds.processState),
                                stateStr));
            }

            String priority = value.getPriority();
            if (priority != null) {
                out.append(
                        String.format("%s: %s\n",
                                context.getString(
                                        StringIds.processPriority),
                                priority));
            }

            // Separates the blocks of successive processes with a blank line.
            out.append("\n");
        }
        // Returns the `noProcesses` message only when no entry was kept, which includes an empty
        // list.
        String result = out.toString();
        if (result.trim().equals("")) {
            return context.getString(StringIds.noProcesses);
        }
        return result;
    }

    @Override
    public void build() {
        List<ProcessInfo> value = source.getProcesses();
        String text = formatProcesses(value, context);
        callback.deliver(text);
    }
}
