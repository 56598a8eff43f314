#!/bin/sh
# Packs src/main/AndroidManifest.xml and src/main/res with Debian's aapt into target/sdk.ap_.
# A public.xml made here from R.java pins every resource at the id that R.java gives it;
# aapt refuses any field of R that has no resource behind it.
set -e
cd "$(dirname "$0")"
rm -rf target/res
mkdir -p target
cp -r src/main/res target/res
awk 'BEGIN { print "<resources>" }
     /static final class/ { type = $5 }
     /static final int/ { sub(";", "", $7); printf "    <public type=\"%s\" name=\"%s\" id=\"0x%08x\" />\n", type, $5, $7 }
     END { print "</resources>" }' src/main/java/com/belrenor/sdk/R.java > target/res/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S target/res \
    -I /usr/share/android-framework-res/framework-res.apk -F target/sdk.ap_
