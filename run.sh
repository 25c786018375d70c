#!/usr/bin/env bash
# Starts the app: builds when needed, starts the job-list stand-in on a jobs file (the sample, or
# the one given), runs the launcher activity in Robolectric with the app's hosts pointed at the
# stand-in, prints the texts on screen and writes target/screen.png, then stops the stand-in.
set -euo pipefail
cd "$(dirname "$0")"
jobs=${1:-stubs/jobs-server/jobs.json}
port=${JOBS_PORT:-18089}
if [ ! -f target/classpath.txt ] || [ -n "$(find pom.xml src stubs -newer target/classpath.txt -print -quit)" ]; then
    mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
fi
java stubs/jobs-server/JobsServer.java "$port" "$jobs" &
server=$!
trap 'kill $server' EXIT
until (exec 3<>/dev/tcp/127.0.0.1/"$port") 2>/dev/null; do sleep 0.2; done
java -cp "target/test-classes:target/classes:$(cat target/classpath.txt)" \
    -Drobolectric.usePreinstrumentedJars=false -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort="$port" \
    org.junit.runner.JUnitCore com.gartadex.mlmapps.parttime.AppLauncher
echo "screenshot: target/screen.png"
