#!/bin/bash
# Starts the app as Android opens it, under Robolectric, against the company-server stand-in on
# localhost; then reads a person's actions from standard input (see src/test/java/driver/AppDriver.kt).
# Usage: build-tools/start-app.sh < actions.txt     e.g. printf 'screen\nshot login.png\n' | build-tools/start-app.sh
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/test-cp.txt -Dmdep.includeScope=test </dev/null >&2
exec java -Xmx2g -Drobolectric.usePreinstrumentedJars=false --add-opens java.base/java.io=ALL-UNNAMED --add-opens java.base/java.lang=ALL-UNNAMED \
  -cp "target/test-classes:target/classes:$(cat target/test-cp.txt)" driver.AppDriver "$@"
