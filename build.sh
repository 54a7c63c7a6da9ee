set -e
mkdir -p target/gen && cd target
tar xzf $(npm pack -q @capacitor/android@7.4.4)
{ for a in activity:1.9.2 appcompat:1.7.0 cardview:1.0.0 constraintlayout:2.0.1 coordinatorlayout:1.2.0 core:1.15.0 customview:1.1.0 \
 drawerlayout:1.1.1 emoji2:1.3.0 fragment:1.8.4 interpolator:1.0.0 savedstate:1.2.1 transition:1.5.0 vectordrawable:1.1.0 webkit:1.12.1
 do echo androidx.${a%:*}:$a:aar; done; printf '%s\n' androidx.{appcompat:appcompat-resources:1.7.0,arch.core:core-runtime:2.2.0,\
emoji2:emoji2-views-helper:1.2.0,lifecycle:lifecycle-{runtime:2.6.2,viewmodel{,-savedstate}:2.6.1},test:monitor:1.8.0}:aar \
 org.apache.cordova:framework:10.1.1:aar com.google.android.material:material:1.12.0:aar org.jetbrains.kotlin:kotlin-stdlib:2.1.0 \
 androidx.{annotation:annotation-jvm:1.8.1,arch.core:core-common:2.2.0,collection:collection-jvm:1.4.2,lifecycle:lifecycle-common:2.6.2} \
 org.robolectric:android-all:{14-robolectric-10818077,15-robolectric-14663667-2}; } | xargs -P4 -I{} mvn -q dependency:copy -Dartifact={} -DoutputDirectory=libs
mv libs/android-all* .
for f in libs/*.aar; do unzip -qo $f -d ${f%.aar}; unzip -qo ${f%.aar}/classes.jar -d classes; done
unzip -qo 'libs/*.jar' -d classes
# aapt 1 rejects these.
perl -0pi -e 'BEGIN{open M,"libs/material-1.12.0/res/values/values.xml"; local $/; %m=<M>=~/<macro name="(.+?)">(.+?)</g}
 s/\@macro\/(\w+)/$m{$1}/g; s/.*<macro.*\n//g; s/<id /<item type="id" /g; s/"\@id/"\@+id/g;
 s/<attr format="\w+"( name="android:)/<attr$1/g; s/<dimen( name="\w+">[^<]*%)<\/dimen>/<item type="dimen"$1<\/item>/g' $(find libs -path '*/res/*.xml')
C=package/capacitor/src/main
# Pins R.java's ids.
sed -En -e '1i<resources>' -e '$a</resources>' -e '/class/h;/int/{G;s/.*int (\w*)=(\w*);\n.*class (\w*).*/<public type="\3" name="\1" id="\2"\/>/
 /"style"/s/_/./g;p}' ../src/main/java/com/solnotor/app/R.java >$C/res/values/public.xml
cp -r ../src/main/assets/. $C/assets
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -I android-all-14* -S ../src/main/res -S $C/res \
 $(printf -- '-S %s ' libs/*/res) -A $C/assets -J gen -F app.apk --extra-packages \
 com.getcapacitor.android:$(sed -En 's/.*package="([^"]*)".*/\1/p' libs/*/AndroidManifest.xml | paste -sd:)
rm gen/com/solnotor/app/R.java
javac -d classes -cp classes:$(echo android-all-15*) $(find gen $C/java -name '*.java')
