#!/bin/bash
# Build step before compiling (run by Maven in generate-sources):
#  1. stages the sources in the build: src/main/java and stubs/ (but stubs/host), less the paths in the leave-out list;
#  2. unpacks the libraries' AARs and puts their classes on the class path (target/classes, target/test-classes);
#  3. runs Debian's aapt over the app's res and the AARs' res: R classes, resources.ap_;
#  4. writes Robolectric's test_config.properties.
set -euo pipefail
P=$1; B=$2; LEAVE_OUT=$3
APP_PACKAGE=ru.alsano.app
# R classes that aapt makes beside the libraries' (sbp.payments.sdk, com.rsa.accident.osago.sdk and moxy.strategy hold hand-written ones)
OWN_R_PACKAGES="taldavel.sdk.sberpaysdk eu.inloop.viewmodel"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

unpack() { if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (mkdir -p "$2" && cd "$2" && jar xf "$1"); fi; }

# 1. sources
rm -rf "$B/staged"; mkdir -p "$B/staged"
cp -rs "$P/src/main/java/." "$B/staged/"
[ -d "$P/stubs" ] && cp -rs "$P/stubs/." "$B/staged/"
# stubs/host holds the host's stand-ins (servers, device parts): they build with the tests (pom.xml)
rm -rf "$B/staged/host"
if [ -f "$LEAVE_OUT" ]; then
  (cd "$B/staged" && while read -r line; do
     line=${line%%#*}; line=$(echo "$line" | xargs)
     [ -z "$line" ] && continue
     rm -rf $line
   done < "$LEAVE_OUT")
fi

# 2. AARs
mkdir -p "$B/classes" "$B/test-classes" "$B/aar-res" "$B/android" "$B/generated-sources/r"
for a in "$B"/aar/test/*.aar; do [ -f "$a" ] && [ -f "$B/aar/main/$(basename "$a")" ] && rm -f "$a"; done
# copies named without their group id (from earlier builds) are stale
for a in "$B"/aar/*/*.aar; do case $(basename "$a") in *.*.aar) ;; *) rm -f "$a";; esac; done
# libraries built on the old support library: the jetifier rewrites them to androidx (build/jetifier)
JET=()
for n in com.afollestad.material-dialogs.core me.zhanghai.android.materialprogressbar.library \
         com.rengwuxian.materialedittext.library com.kbeanie.multipicker; do
  [ -f "$B/aar/main/$n.aar" ] && JET+=("$B/aar/main/$n.aar")
done
if [ ${#JET[@]} -gt 0 ]; then
  mvn -B -q -f "$P/build/jetifier/pom.xml" dependency:build-classpath -Dmdep.outputFile="$B/jetifier.cp" >/dev/null
  "${JAVA_HOME:+$JAVA_HOME/bin/}java" -cp "$(cat "$B/jetifier.cp")" "$P/build/jetifier/Jetify.java" "${JET[@]}"
fi
EXTRA=""
RES_DIRS=()
for scope in main test; do
  out=$B/classes; [ $scope = test ] && out=$B/test-classes
  for a in "$B"/aar/$scope/*.aar; do
    [ -f "$a" ] || continue
    name=$(basename "$a" .aar); d=$B/aar/$scope/$name
    rm -rf "$d"; unpack "$a" "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && unpack "$j" "$out"; done
    if [ $scope = main ] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      r=$B/aar-res/$name; rm -rf "$r"; cp -r "$d/res" "$r"
      # aapt1 can't read some aapt2 forms: <id name=""/>, framework attrs with a format in a styleable, forward @id/ refs
      find "$r" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr[^>]*name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
        -e 's#(<attr[^>]*)format="[^"]*"([^>]*name="android:[^"]*")#\1\2#g' {} +
      find "$r" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
      RES_DIRS+=(-S "$r")
    fi
    if [ $scope = main ] && [ -s "$d/R.txt" ]; then
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
      [ -n "$pkg" ] && EXTRA="$EXTRA:$pkg"
    fi
  done
done
for p in $OWN_R_PACKAGES; do EXTRA="$EXTRA:$p"; done

# 3. aapt
APP_RES=()
[ -d "$P/src/main/res" ] && APP_RES=(-S "$P/src/main/res")
ASSETS=()
[ -d "$P/src/main/assets" ] && ASSETS=(-A "$P/src/main/assets")
rm -rf "$B/generated-sources/r" "$B/android/resources.ap_"; mkdir -p "$B/generated-sources/r"
aapt package -f -m -M "$P/src/main/AndroidManifest.xml" -I "$FRAMEWORK" \
  "${APP_RES[@]}" "${RES_DIRS[@]}" --auto-add-overlay "${ASSETS[@]}" \
  --extra-packages "${EXTRA#:}" -J "$B/generated-sources/r" \
  --output-text-symbols "$B/android" -F "$B/android/resources.ap_" 2>&1 | grep -v 'nothing matches overlay file' || true
[ -f "$B/android/resources.ap_" ] || { echo "aapt failed" >&2; exit 1; }
# the hand-written R classes stand in the sources
for p in sbp.payments.sdk com.rsa.accident.osago.sdk moxy.strategy; do rm -f "$B/generated-sources/r/${p//.//}/R.java"; done

# 4. Robolectric
mkdir -p "$B/test-classes/com/android/tools"
cat > "$B/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$P/src/main/AndroidManifest.xml
android_resource_apk=$B/android/resources.ap_
android_custom_package=$APP_PACKAGE
PROPS
