#!/bin/bash
# Android build steps that Maven has no plugin for; run by pom.xml in generate-sources.
# Usage: build/android.sh JAVA_HOME
#  1. each AAR in target/aars: classes into target/classes, res (patched for Debian's aapt1) into target/aar
#  2. aapt: R classes into target/generated-sources/r and the resource package target/kittycor.ap_
#  3. stubs/native/*.c into target/native/libNativeImageProcessor.so
#  4. target/test-classes/com/android/tools/test_config.properties for Robolectric
set -e
T=target
AAR=$T/aar
AP=$T/kittycor.ap_

# 1. AARs (again whenever the list in target/aars changes)
if [ "$(ls $T/aars)" != "$(cat $AAR/.done 2>/dev/null)" ]; then
  rm -rf $AAR
  mkdir -p $AAR $T/classes
  for f in $T/aars/*.aar; do
    n=$(basename "$f" .aar)
    d=$AAR/$n
    unzip -q -o "$f" classes.jar 'libs/*.jar' 'res/*' R.txt AndroidManifest.xml -d "$d" 2>/dev/null || true
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d $T/classes
    done
    [ -s "$d/R.txt" ] && sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" >> $AAR/packages
  done
  # aapt1 knows no <id> element nor format on android: attrs
  find $AAR -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r perl -pi -e \
    's/<id name=/<item type="id" name=/g; s/(<attr\b[^>]*?)\s+format="[^"]*"([^>]*name="android:)/$1$2/g; s/(<attr\b[^>]*name="android:[^"]*"[^>]*?)\s+format="[^"]*"/$1/g'
  # ids that the AARs use before they declare them
  mkdir -p $AAR/ids/res/values
  { echo '<resources>'
    grep -rhoE '@\+id/[A-Za-z0-9_]+' $AAR/*/res | sort -u | sed 's|@+id/\(.*\)|<item type="id" name="\1"/>|'
    echo '</resources>'; } > $AAR/ids/res/values/ids.xml
  ls $T/aars > $AAR/.done
fi

# 2. R and the resource package
if [ ! -f $AP ] || [ -n "$(find src/main/AndroidManifest.xml src/main/res src/main/assets $AAR/.done -newer $AP 2>/dev/null)" ]; then
  args=(-S src/main/res)
  for r in $AAR/*/res; do args+=(-S "$r"); done
  [ -d src/main/assets ] && args+=(-A src/main/assets)
  rm -rf $T/generated-sources/r
  mkdir -p $T/generated-sources/r
  aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "app.ads:$(sort -u $AAR/packages | paste -sd:)" \
    -J $T/generated-sources/r -F $AP
fi

# 3. the native filter library
if ls stubs/native/*.c >/dev/null 2>&1; then
  mkdir -p $T/native
  so=$T/native/libNativeImageProcessor.so
  if [ ! -f $so ] || [ -n "$(find stubs/native -newer $so)" ]; then
    gcc -shared -fPIC -O2 -I"$1/include" -I"$1/include/linux" -o $so stubs/native/*.c -lm
  fi
fi

# 4. Robolectric takes manifest, resources and assets from the resource package
mkdir -p $T/test-classes/com/android/tools
echo "android_resource_apk=$PWD/$AP" > $T/test-classes/com/android/tools/test_config.properties
