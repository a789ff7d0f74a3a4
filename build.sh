#!/bin/sh
set -e
# Packs res under R.java's own ids with Debian's aapt, then runs the tests.
mvn -q test-compile
m=~/.m2/repository
rm -rf target/res && cp -r src/main/res target/res
awk -F'[ =;]+' 'BEGIN{print "<resources>"} /class/{t=$6} / int /{if(t=="style")gsub(/_/,".",$5)
print "<public type=\""t"\" name=\""$5"\" id=\""$6"\"/>"} END{print "</resources>"}' \
  src/main/java/app/bradelor/R.java > target/res/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S target/res -F target/resources.ap_ \
  -I $m/org/robolectric/android-all/14-robolectric-10818077/android-all-14-robolectric-10818077.jar
(cd target/test-classes && jar xf $m/androidx/test/monitor/1.8.0/monitor-1.8.0.aar classes.jar && jar xf classes.jar)
mvn -ntp surefire:test
