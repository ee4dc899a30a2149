#!/usr/bin/env bash
# Called by the pom (exec-maven-plugin, phase generate-sources) right after
# maven-dependency-plugin copied every AAR to target/aar/*.aar (main) and
# target/aar-test/*.aar (test-only).  It
#   1. explodes each AAR and unzips its classes.jar (+ libs/*.jar) into
#      target/classes (test-only AARs: target/test-classes), so that javac and
#      surefire see the library classes (Maven puts no AAR on a class path);
#   2. links app + AAR resources with aapt1 into target/aapt/resources.ap_
#      (read by Robolectric) and writes R.java for the app package and for
#      every library package into target/generated-sources/aapt.
set -euo pipefail
BASEDIR=$(cd "${1:-.}" && pwd)
T="$BASEDIR/target"
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || [ ! -f "$FRAMEWORK_RES" ]; then
  if [ "$(id -u)" = 0 ]; then
    bash "$BASEDIR/scripts/install-prereqs.sh" >&2
  else
    echo "aapt, unzip or $FRAMEWORK_RES missing: run scripts/install-prereqs.sh as root" >&2
    exit 1
  fi
fi

# 1. library classes ------------------------------------------------------
explode() { # $1 = dir holding *.aar, $2 = where their classes go
  [ -d "$1" ] || return 0
  mkdir -p "$2"
  local aar d jar
  for aar in "$1"/*.aar; do
    [ -f "$aar" ] || continue
    d="${aar%.aar}"
    rm -rf "$d" && mkdir -p "$d"
    # exit code 11 = some pattern not present in this AAR (e.g. no libs/)
    unzip -qqo "$aar" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' -d "$d" 2>/dev/null || [ $? -eq 11 ]
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$jar" ] || continue
      unzip -qqo "$jar" -x 'META-INF/*' -d "$2" 2>/dev/null || [ $? -eq 11 ]
    done
  done
}
explode "$T/aar" "$T/classes"
explode "$T/aar-test" "$T/test-classes"

# 2. resources --------------------------------------------------------------
# First -S wins (app), the AARs' res/ follow as overlays (--auto-add-overlay).
S_ARGS=(-S "$BASEDIR/src/main/res")
PKGS=()
for d in "$T"/aar/*/; do
  d="${d%/}"
  [ -d "$d/res" ] && S_ARGS+=(-S "$d/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  case " ${PKGS[*]} " in *" $pkg "*) ;; *) [ -n "$pkg" ] && PKGS+=("$pkg") ;; esac
done

rm -rf "$T/generated-sources/aapt" "$T/aapt"
mkdir -p "$T/generated-sources/aapt" "$T/aapt"
CMD=(aapt package -f --auto-add-overlay
  -M "$BASEDIR/src/main/AndroidManifest.xml"
  -I "$FRAMEWORK_RES"
  "${S_ARGS[@]}"
  --extra-packages "$(IFS=:; echo "${PKGS[*]}")"
  -m -J "$T/generated-sources/aapt"
  -F "$T/aapt/resources.ap_")
printf '%q ' "${CMD[@]}" > "$T/aapt/aapt-command.txt"
"${CMD[@]}" || { echo "aapt failed: $(cat "$T/aapt/aapt-command.txt")" >&2; exit 1; }
