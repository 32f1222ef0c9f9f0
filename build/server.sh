#!/bin/bash
# Starts the stand-in server (stubs/server) on this machine; arguments go to server.StandInServer
# (see README). What is typed on its standard input is the technician's side.
set -e
cd "$(dirname "$0")/.."
mvn -B -q -ntp compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt -Dmdep.includeScope=test < /dev/null
exec java -cp "target/classes:$(cat target/classpath.txt)" server.StandInServer "$@"
