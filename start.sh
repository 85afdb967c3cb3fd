#!/bin/sh
# The start command: the stand-in server, then the app in Robolectric (StartApp), printing each screen
# started and the one it lands on. "./start.sh" starts it as a phone, "./start.sh tablet" as a tablet.
# Needs the build installed once (mvn -B install).
cd "$(dirname "$0")" || exit 1
mvn -q -pl stubs/libs,app test -Dtest="StartApp#${1:-phone}" -Dsurefire.failIfNoSpecifiedTests=false 2>&1 | grep -E '^\[(start|stub)\]'
