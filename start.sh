#!/usr/bin/env bash
# Starts the app on this machine: builds it, starts the config server stand-in (stubs/server) over
# stubs/data as its own process, and runs MainActivity under Robolectric (support.Launcher), which
# prints each screen and its texts. Optional argument: Launcher steps, e.g. ./start.sh "click=textViewClose back"
set -euo pipefail
cd "$(dirname "$0")"

mvn -B -q test-compile

port=$(python3 -c 'import socket; s = socket.socket(); s.bind(("127.0.0.1", 0)); print(s.getsockname()[1])')
java -cp target/classes server.ConfigServer "$port" stubs/data &
server=$!
trap 'kill "$server" 2>/dev/null || true' EXIT
for _ in $(seq 50); do (exec 3<>"/dev/tcp/127.0.0.1/$port") 2>/dev/null && break; sleep 0.2; done

mvn -B -q surefire:test -Dtest=Launcher -Dsurefire.failIfNoSpecifiedTests=false \
    -Dapp.server="http://127.0.0.1:$port" -Dsteps="${1:-}"
