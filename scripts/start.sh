#!/usr/bin/env bash
# Starts the app in its host (Robolectric) against the backend stub on a free port of this
# machine, prints what the screen shows, and stops the backend again.
set -euo pipefail
cd "$(dirname "$0")/.."
PORT=$(python3 -c 'import socket; s=socket.socket(); s.bind(("127.0.0.1", 0)); print(s.getsockname()[1])')
stubs/backend/serve.sh "$PORT" >/dev/null 2>&1 &
BACKEND=$!
trap 'kill $BACKEND 2>/dev/null; wait $BACKEND 2>/dev/null || true' EXIT
for _ in $(seq 50); do curl -s -o /dev/null "http://127.0.0.1:$PORT/" && break; sleep 0.1; done
mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false -Dbackend.url="http://127.0.0.1:$PORT" 2>/dev/null \
  | grep -E '^(Backend|Toolbar|Tab [0-9]+|Top banner|Web banner|The app stops at [^ ]+|Toast|Dialog):'
