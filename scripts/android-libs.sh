#!/usr/bin/env bash
# Build steps that Maven has no plugin for here, run by exec-maven-plugin from pom.xml.
#   unpack: each aar in target/aar gives its classes.jar to target/classes and keeps its res/;
#           each apklib gives its src/ (a source root) and res/ under target/apklib/<name>.
#   aapt FRAMEWORK_APK: makes R (app, base library and each library's package) and the resource apk.
set -e
cd "$(dirname "$0")/.."
T=target
case "$1" in
unpack)
  mkdir -p $T/classes $T/aarres $T/apklib
  for f in $T/aar/*.aar; do
    [ -e "$f" ] || continue
    n=$(basename "$f" .aar); d=$T/aarres/$n
    rm -rf "$d"; mkdir -p "$d"; (cd "$d" && jar xf "../../../$f")
    [ -f "$d/classes.jar" ] && (cd $T/classes && jar xf "../aarres/$n/classes.jar")
    rm -rf $T/classes/META-INF
  done
  for f in $T/aar/*.apklib; do
    [ -e "$f" ] || continue
    n=$(basename "$f" .apklib); n=${n%.library}; n=${n##*.}; d=$T/apklib/$n
    rm -rf "$d"; mkdir -p "$d"; (cd "$d" && jar xf "../../../$f")
  done
  # apklib sources that do not compile on SDK 35 and that nothing uses
  rm -f $T/apklib/pulltorefresh/src/com/handmark/pulltorefresh/library/extras/PullToRefreshWebView2.java
  # IcsLinearLayout narrows an override that SDK 35's LinearLayout declares protected
  sed -i 's/private boolean hasDividerBeforeChildAt/protected boolean hasDividerBeforeChildAt/' \
    $T/apklib/viewpagerindicator/src/com/viewpagerindicator/IcsLinearLayout.java
  # the app starts its lists' first load with setRefreshing(), which calls the refresh listener
  # in the library's later releases; 2.1.1 only shows the header, so the call is added as there
  sed -i 's/^\(\t*\)setState(State.MANUAL_REFRESHING, doScroll);/&\n\1if (null != mOnRefreshListener) mOnRefreshListener.onRefresh(this);\n\1else if (null != mOnRefreshListener2 \&\& mCurrentMode == Mode.PULL_FROM_END) mOnRefreshListener2.onPullUpToRefresh(this);\n\1else if (null != mOnRefreshListener2) mOnRefreshListener2.onPullDownToRefresh(this);/' \
    $T/apklib/pulltorefresh/src/com/handmark/pulltorefresh/library/PullToRefreshBase.java
  ;;
aapt)
  args=()
  for d in $T/aarres/*/res $T/apklib/*/res; do
    [ -d "$d" ] && [ -n "$(ls -A "$d")" ] && args+=(-S "$d")
  done
  [ -d src/main/assets ] && args+=(-A src/main/assets)
  mkdir -p $T/generated-sources/r
  aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
    -I "$2" -J $T/generated-sources/r -F $T/resources.ap_ \
    --extra-packages com.example.comproject:com.makeramen:uk.co.senab.photoview:com.handmark.pulltorefresh.library:com.viewpagerindicator:com.eldanex.playerdemo
  # the app's hand-written R.java is excluded from the compile by its path; aapt's R moves aside
  # so that exclusion does not reach it (javac takes a listed file whatever its folder)
  mkdir -p $T/generated-sources/r/com/ixnolia/yxt/parents/aapt
  mv $T/generated-sources/r/com/ixnolia/yxt/parents/R.java $T/generated-sources/r/com/ixnolia/yxt/parents/aapt/R.java
  ;;
esac
