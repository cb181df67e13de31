#!/bin/sh -e
npm install
java -jar /usr/share/java/ivy.jar -ivy ivy.xml -retrieve 'lib/[artifact]-[revision].[ext]' -types jar aar bundle
C=node_modules/@capacitor/android/capacitor/src/main
rm -rf out; mkdir -p out/gen
P=com.getcapacitor.android; J=$(ls lib/*.jar | tr '\n' :)
for f in lib/*.aar; do
  d=out/$(basename $f .aar); unzip -q $f -d $d
  P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml); J=$J$d/classes.jar:
done
sed -i 's/<id name=/<item type="id" name=/' $(grep -rl '<id name' out)
aapt package -m --auto-add-overlay -M src/main/AndroidManifest.xml -I lib/android-all-14-robolectric-10818077.jar \
  -S src/main/res -S $C/res $(printf ' -S %s' out/*/res) -A src/main/assets -A $C/assets -J out/gen -F out/app.apk --extra-packages $P
rm out/gen/com/bravozo/app/R.java
javac -d out/c -cp $J $(find src/main/java out/gen $C/java -name '*.java')
javac -d out/t -cp $J:out/c $(find src/test -name '*.java')
java -cp $J:out/c:out/t:src/test/resources org.junit.runner.JUnitCore com.bravozo.app.MainActivityTest
