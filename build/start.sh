#!/bin/bash
# Starts the app under Robolectric as Android would (see README): builds it, then runs the host
# (src/test/java/host/AppHost.java), which reads a person's input from standard input.
set -e
cd "$(dirname "$0")/.."
mvn -B -q -ntp test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt -Dmdep.includeScope=test < /dev/null
exec java -Drobolectric.usePreinstrumentedJars=false ${START_URI:+-Dstart.uri="$START_URI"} ${DEVICE:+-Ddevice="$DEVICE"} -Dtarget.site="${TARGET_SITE:-http://127.0.0.1:8080/}" \
  -cp "target/test-classes:target/classes:$(cat target/classpath.txt)" host.AppHost
