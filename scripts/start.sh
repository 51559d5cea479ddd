#!/usr/bin/env bash
# Starts the app: runs the stand-in server (stubs/server) in the background and the app in
# Robolectric (src/test/java/com/belnebex/anna/cricketline/AppStart.java) from the launcher activity
# to the home screen; saves target/home.png, prints the texts on screen, then posts a score to the
# stand-in and prints the list row it reaches. The server is stopped on exit. Not part of the tests.
set -euo pipefail
cd "$(dirname "$0")/.."
[ -d stubs/server/node_modules ] || (cd stubs/server && npm ci --no-audit --no-fund)
mkdir -p target
server=
trap '[ -n "$server" ] && kill "$server" 2>/dev/null; true' EXIT
# Tests on this machine take port 3016 for a while; the server exits while the port is taken.
for i in $(seq 600); do
  if [ -z "$server" ] || ! kill -0 "$server" 2>/dev/null; then
    node stubs/server/server.js > target/stand-in.log 2>&1 &
    server=$!
  fi
  sleep 1
  kill -0 "$server" 2>/dev/null && grep -q 'port 3016' target/stand-in.log && grep -q 'port 3037' target/stand-in.log && break
  [ "$i" = 600 ] && { echo "stand-in server did not start: target/stand-in.log" >&2; exit 1; }
done
echo "Stand-in server running (pid $server, ports 3016 and 3037)"
mvn -B -ntp -q test -Dtest=AppStart -Dquiet.tests=false
