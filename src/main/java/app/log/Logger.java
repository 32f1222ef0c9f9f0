package app.log;

import app.logging.TaggedLogger;

public interface Logger {
  void info(String message);

  void error(String message);

  void verbose(String message);

  void debug(String message);

  void wtf(String message);

  void debugTrace(String message);

  /** Creates a logger for a tag; getInstance() gives loggers that write to android.util.Log. */
  interface LoggerFactory {
    Logger create(String tag);

    static LoggerFactory getInstance() {
      return TaggedLogger::new;
    }
  }
}
