#!/usr/bin/env bash
# Installs what the Maven build needs beyond Java + Maven (Debian 12, as root; Debian packages only):
#   aapt2 (package aapt), unzip, and framework-res.apk API 29 (package android-framework-res).
set -euo pipefail
if command -v aapt2 >/dev/null && command -v unzip >/dev/null && [ -f /usr/share/android-framework-res/framework-res.apk ]; then exit 0; fi
export DEBIAN_FRONTEND=noninteractive
apt-get update -qq
apt-get install -y -qq aapt android-framework-res unzip >/dev/null
