#!/usr/bin/env bash
# Installs what the build needs that a new machine lacks: Debian's aapt, the framework resources
# it links against, and unzip (run as root).
set -euo pipefail
apt-get update
apt-get install -y aapt android-framework-res unzip
