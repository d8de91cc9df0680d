#!/usr/bin/env bash
# Builds the night skin (the resources in skin/, package com.obtador.bxmm.skin) with Debian's aapt2
# into <target dir>/skin-assets/night.skin, keeping the ids of skin/'s R.java (aapt1 can't: it
# reserves type 1 for attr). prepare-android.sh links that folder into the app's assets.
# Usage: build-skin.sh <project dir> <target dir>
set -euo pipefail
skin=$1/skin/src/main; work=$2/skin
mkdir -p "$work" "$2/skin-assets"
# R.java's "class <type>" and "int <name> = <id>;" lines make aapt2's stable-ids list.
awk '/static final class/ {type=$5} /static final int/ {sub(";", "", $7); printf "com.obtador.bxmm.skin:%s/%s = 0x%08x\n", type, $5, $7}' \
  "$skin/java/com/obtador/bxmm/skin/R.java" > "$work/ids.txt"
rm -f "$work/flat.zip"
aapt2 compile --dir "$skin/res" -o "$work/flat.zip"
aapt2 link -o "$2/skin-assets/night.skin" -I /usr/share/android-framework-res/framework-res.apk \
  --manifest "$skin/AndroidManifest.xml" --stable-ids "$work/ids.txt" "$work/flat.zip"
