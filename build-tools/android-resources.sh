#!/usr/bin/env bash
# Android part of the Maven build (run by exec-maven-plugin in generate-sources):
#  1. unpacks the AARs that maven-dependency-plugin copied: classes.jar (and libs/*.jar) into
#     target/classes (main scope) or target/test-classes (test scope), so javac and Surefire
#     see them; res/, assets/, AndroidManifest.xml into target/aars/<aar>/
#  2. copies the AARs' res/ and patches them for aapt v1 (build-tools/aapt-compat.pl)
#  3. runs Debian's aapt (v1) once over the project's res folders plus every AAR's res:
#     one resource APK for Robolectric, and R.java for the app package, the project's
#     library packages and every AAR package (all with the same, final ids)
# Inputs, from the environment (the pom sets them):
#   BUILD_DIR        ${project.build.directory}
#   CLASSES_DIR      ${project.build.outputDirectory}
#   TEST_CLASSES_DIR ${project.build.testOutputDirectory}
#   AAR_FILES        folder of the main-scope .aar files
#   TEST_AAR_FILES   folder of the test-scope .aar files (classes only)
#   MANIFEST         the app's AndroidManifest.xml (its package= is the app's R package)
#   RES_DIRS         the project's own res folders, highest priority first, ':'-separated
#   ASSET_DIRS       the project's own assets folders, ':'-separated (missing ones are skipped)
#   EXTRA_PACKAGES   the project's library packages that need an R class too, ':'-separated
#   CLASSES_ONLY     AARs (file names without .aar, ':'-separated) whose classes alone are used:
#                    their res clash with androidx's and no code of ours reads them
#   FRAMEWORK_RES    default /usr/share/android-framework-res/framework-res.apk
set -euo pipefail

: "${BUILD_DIR:?}" "${CLASSES_DIR:?}" "${TEST_CLASSES_DIR:?}" "${AAR_FILES:?}" "${MANIFEST:?}" "${RES_DIRS:?}"
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
here=$(cd "$(dirname "${BASH_SOURCE[0]}")" && pwd)

for tool in aapt unzip perl; do
  command -v "$tool" >/dev/null || { echo "$tool not found: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }

IFS=: read -r -a own_res <<<"$RES_DIRS"
IFS=: read -r -a own_assets <<<"${ASSET_DIRS:-}"
IFS=: read -r -a own_pkgs <<<"${EXTRA_PACKAGES:-}"
IFS=: read -r -a classes_only <<<"${CLASSES_ONLY:-}"

gen_dir=$BUILD_DIR/generated-sources/r
apk=$BUILD_DIR/app-resources.ap_
stamp=$BUILD_DIR/android-resources.stamp

# Up to date? (then R.java stays untouched and javac need not recompile everything)
signature="$MANIFEST|$RES_DIRS|${ASSET_DIRS:-}|${EXTRA_PACKAGES:-}|${CLASSES_ONLY:-}|$FRAMEWORK_RES|$(ls "$AAR_FILES" ${TEST_AAR_FILES:+"$TEST_AAR_FILES"} 2>/dev/null | tr '\n' ' ')"
if [ -f "$stamp" ] && [ "$(cat "$stamp")" = "$signature" ] && [ -f "$apk" ] && [ -d "$gen_dir" ] && [ -d "$CLASSES_DIR" ]; then
  inputs=("$MANIFEST" "$here" "$AAR_FILES" ${TEST_AAR_FILES:+"$TEST_AAR_FILES"})
  for d in "${own_res[@]}" "${own_assets[@]}"; do
    if [ -n "$d" ] && [ -e "$d" ]; then inputs+=("$d"); fi
  done
  if [ -z "$(find "${inputs[@]}" -newer "$stamp" -print -quit)" ]; then
    echo "android resources: up to date"
    exit 0
  fi
fi
rm -f "$stamp"

shopt -s nullglob

# 1. AARs ---------------------------------------------------------------------------------
xunzip() { # unzip quietly; exit code 11 (a name or pattern matched nothing) is fine
  local rc=0 err
  err=$(unzip -q -o "$@" 2>&1) || rc=$?
  [ $rc -eq 0 ] || [ $rc -eq 11 ] || { echo "$err" >&2; return $rc; }
}
unpack_classes() { # aar-dir dest
  local jar
  for jar in "$1"/classes.jar "$1"/libs/*.jar; do
    xunzip "$jar" -x 'META-INF/*' -d "$2"
  done
}
rm -rf "$BUILD_DIR/aars" "$BUILD_DIR/test-aars"
mkdir -p "$BUILD_DIR/aars" "$CLASSES_DIR"
for aar in "$AAR_FILES"/*.aar; do
  d=$BUILD_DIR/aars/$(basename "$aar" .aar)
  mkdir -p "$d"
  xunzip "$aar" classes.jar 'libs/*' 'res/*' 'assets/*' AndroidManifest.xml R.txt -d "$d"
  unpack_classes "$d" "$CLASSES_DIR"
done
if [ -n "${TEST_AAR_FILES:-}" ]; then
  mkdir -p "$BUILD_DIR/test-aars" "$TEST_CLASSES_DIR"
  for aar in "$TEST_AAR_FILES"/*.aar; do
    d=$BUILD_DIR/test-aars/$(basename "$aar" .aar)
    mkdir -p "$d"
    xunzip "$aar" classes.jar 'libs/*' -d "$d"
    unpack_classes "$d" "$TEST_CLASSES_DIR"
  done
fi

# 2. AAR resources, patched for aapt v1 -----------------------------------------------------
fw_list=$BUILD_DIR/framework-resources.txt
aapt dump resources "$FRAMEWORK_RES" \
  | sed -n 's/.*spec resource 0x[0-9a-f]* android:\([a-z]*\/[A-Za-z0-9_.]*\).*/\1/p' | sort -u >"$fw_list"
patched=$BUILD_DIR/aar-res
report=$BUILD_DIR/aapt-compat-report.txt
rm -rf "$patched" "$report"
mkdir -p "$patched"
: >"$report"
aar_res=()
extra=()
for p in "${own_pkgs[@]}"; do
  if [ -n "$p" ]; then extra+=("$p"); fi
done
for d in "$BUILD_DIR"/aars/*/; do
  name=$(basename "$d")
  has_res=false
  if [[ " ${classes_only[*]:-} " == *" $name "* ]]; then continue; fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    has_res=true
    mkdir -p "$patched/$name"
    cp -r "$d/res" "$patched/$name/res"
    aar_res+=("$patched/$name/res")
  fi
  # The AAR's classes refer to <its package>.R: generate that R if the AAR has resources
  if [ -f "$d/AndroidManifest.xml" ] && { $has_res || [ -s "$d/R.txt" ]; }; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
    if [ -n "$pkg" ]; then extra+=("$pkg"); fi
  fi
done
if [ ${#aar_res[@]} -gt 0 ]; then
  perl "$here/aapt-compat.pl" "$fw_list" "$report" "${aar_res[@]}"
fi
# stand-ins for what API 29 lacks: a local attr android_NAME for each framework attr that a
# declare-styleable or ?android:attr/ used, a resource aapt_compat_android_NAME for each newer
# framework resource that was referred to
attrs=$(sed -n 's/^attr \([A-Za-z0-9_]*\) .*/\1/p' "$report" | sort -u)
stubs=$(sed -n 's/^res \([a-z]*\) \([A-Za-z0-9_.]*\) .*/\1 \2/p' "$report" | sort -u)
if [ -n "$attrs$stubs" ]; then
  mkdir -p "$patched/zz-aapt-compat/res/values"
  {
    echo '<?xml version="1.0" encoding="utf-8"?>'
    echo '<resources>'
    for a in $attrs; do
      echo "    <attr name=\"android_$a\" format=\"reference|string|color|dimension|boolean|integer|float|fraction\"/>"
    done
    while read -r type name; do
      [ -n "$type" ] || continue
      n=aapt_compat_android_$name
      case $type in
        color) echo "    <color name=\"$n\">#FF808080</color>" ;;
        dimen) echo "    <dimen name=\"$n\">0dp</dimen>" ;;
        string) echo "    <string name=\"$n\">$name</string>" ;;
        integer) echo "    <integer name=\"$n\">0</integer>" ;;
        bool) echo "    <bool name=\"$n\">false</bool>" ;;
        style) echo "    <style name=\"$n\" parent=\"\"/>" ;;
        drawable) echo "    <drawable name=\"$n\">#00000000</drawable>" ;;
      esac
    done <<<"$stubs"
    echo '</resources>'
  } >"$patched/zz-aapt-compat/res/values/aapt_compat.xml"
  aar_res+=("$patched/zz-aapt-compat/res")
fi

# 3. aapt -------------------------------------------------------------------------------------
rm -rf "$gen_dir"
mkdir -p "$gen_dir"
args=(package -f -m --auto-add-overlay -M "$MANIFEST" -I "$FRAMEWORK_RES" -J "$gen_dir" -F "$apk")
# -S: the first folder wins where several define the same resource
for d in "${own_res[@]}"; do
  if [ -n "$d" ] && [ -d "$d" ]; then args+=(-S "$d"); fi
done
for d in "${aar_res[@]}"; do args+=(-S "$d"); done
for d in "${own_assets[@]}" "$BUILD_DIR"/aars/*/assets; do
  if [ -n "$d" ] && [ -d "$d" ] && [ -n "$(ls -A "$d")" ]; then args+=(-A "$d"); fi
done
if [ ${#extra[@]} -gt 0 ]; then
  args+=(--extra-packages "$(printf '%s\n' "${extra[@]}" | awk '!seen[$0]++' | paste -sd: -)")
fi
printf '%q ' aapt "${args[@]}" >"$BUILD_DIR/aapt-command.txt"
echo >>"$BUILD_DIR/aapt-command.txt"
aapt "${args[@]}"
echo "$signature" >"$stamp"
echo "android resources: $(find "$gen_dir" -name R.java | wc -l) R classes, $(grep -c . "$report" || true) compat edits ($report), $apk"
