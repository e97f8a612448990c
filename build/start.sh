#!/usr/bin/env bash
# The start command: builds the app, then runs it in Robolectric (Android's stand-in here), the
# manifest's Application first, then the launcher activity, and reads typed commands from standard
# input. -Dstart.activity=<class> may name another activity to start with.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test-compile >&2 </dev/null
repo=$(mvn -B -q -Dstyle.color=never help:evaluate -Dexpression=settings.localRepository -DforceStdout 2>/dev/null </dev/null \
  | sed 's/\x1b\[[0-9;]*m//g' || true)
# Robolectric writes android-all under maven.repo.local: only an existing repository folder may be named there
[ -d "$repo" ] || repo="$HOME/.m2/repository"
exec java -Xmx3g -Drobolectric.usePreinstrumentedJars=false -Djava.library.path=target/native --add-opens java.base/java.io=ALL-UNNAMED -Dmaven.repo.local="$repo" "$@" \
  -cp "target/test-classes:target/classes:$(cat target/android/test-cp.txt)" start.Start
