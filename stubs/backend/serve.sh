#!/usr/bin/env bash
# Stand-in for the app's backend: serves the data files under data/ (the lists, the settings, the
# ad unit ids, the config text and placeholder images) on 127.0.0.1 at the given port with
# python3's http.server. "@BASE@" in a file becomes this server's own address.
# Usage: stubs/backend/serve.sh PORT
set -euo pipefail
PORT=${1:?usage: serve.sh PORT}
DIR=$(mktemp -d)
cp -r "$(dirname "$0")/data/." "$DIR"
find "$DIR" -name '*.json' -exec sed -i "s|@BASE@|http://127.0.0.1:$PORT|g" {} +
cd "$DIR"
python3 -m http.server "$PORT" --bind 127.0.0.1 &
SERVER=$!
trap 'kill $SERVER 2>/dev/null; rm -rf "$DIR"' EXIT
trap 'exit 143' INT TERM
wait $SERVER
